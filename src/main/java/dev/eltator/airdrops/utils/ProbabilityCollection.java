package dev.eltator.airdrops.utils;

import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Draws its elements at random, each with the chance of its weight in the total weight.
 */
public class ProbabilityCollection<E> {

	// Keyed by the running total of the weights up to its own
	private final NavigableMap<Integer, E> elements = new TreeMap<>();
	private int totalWeight;

	public void add(E element, int weight) {
		if (weight > 0) {
			elements.put(totalWeight += weight, element);
		}
	}

	public E get() {
		return elements.higherEntry(ThreadLocalRandom.current().nextInt(totalWeight)).getValue();
	}
}
