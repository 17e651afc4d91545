// Stand-in for Cobblemon's Pokemon: a species, a level and a shiny flag.
package com.cobblemon.mod.common.pokemon;

public class Pokemon {

    private final Species species;
    private final int level;
    private final boolean shiny;

    public Pokemon(Species species, int level, boolean shiny) {
        this.species = species;
        this.level = level;
        this.shiny = shiny;
    }

    public Species getSpecies() {
        return species;
    }

    public int getLevel() {
        return level;
    }

    public boolean getShiny() {
        return shiny;
    }
}
