/*
 * Draws 4000 times from weights 3, 0 and 1. The zero-weight entry is never stored, so it is never
 * drawn, and "often" should come up about three times in four: 3000, give or take 200.
 */
package dev.eltator.airdrops.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ProbabilityCollectionTest {

	@Test
	void drawsEachElementByItsWeight() {
		ProbabilityCollection<String> collection = new ProbabilityCollection<>();
		collection.add("often", 3);
		collection.add("never", 0);
		collection.add("seldom", 1);
		Map<String, Integer> draws = new HashMap<>();
		for (int i = 0; i < 4000; i++) {
			draws.merge(collection.get(), 1, Integer::sum);
		}
		assertNull(draws.get("never"));
		assertEquals(3000, draws.get("often"), 200);
	}
}
