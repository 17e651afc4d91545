// Stand-in for Cobblemon's storage manager: each player's party, made empty on first use.
package com.cobblemon.mod.common.api.storage;

import com.cobblemon.mod.common.api.storage.party.PlayerPartyStore;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

public class PokemonStoreManager {

    private final Map<ServerPlayer, PlayerPartyStore> parties = new HashMap<>();

    public PlayerPartyStore getParty(ServerPlayer player) {
        // Kept in memory here; Cobblemon saves parties.
        return parties.computeIfAbsent(player, p -> new PlayerPartyStore());
    }
}
