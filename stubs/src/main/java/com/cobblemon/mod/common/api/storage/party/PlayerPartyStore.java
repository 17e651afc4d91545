// Stand-in for Cobblemon's party: six slots, iterated in order with empty slots as null.
package com.cobblemon.mod.common.api.storage.party;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

public class PlayerPartyStore implements Iterable<Pokemon> {

    private final Pokemon[] slots = new Pokemon[6];

    // Takes the first empty slot.
    public boolean add(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = pokemon;
                return true;
            }
        }
        return false;
    }

    public boolean remove(Pokemon pokemon) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == pokemon) {
                slots[i] = null;
                return true;
            }
        }
        return false;
    }

    public int occupied() {
        return (int) Arrays.stream(slots).filter(Objects::nonNull).count();
    }

    @Override
    public Iterator<Pokemon> iterator() {
        return Arrays.asList(slots).iterator();
    }
}
