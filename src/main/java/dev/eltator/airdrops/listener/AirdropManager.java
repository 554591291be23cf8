package dev.eltator.airdrops.listener;

import java.util.UUID;

import lombok.AllArgsConstructor;

/**
 * An airdrop placed by the player with this UUID.
 */
@AllArgsConstructor
public class AirdropManager {

	private final UUID uuid;
}
