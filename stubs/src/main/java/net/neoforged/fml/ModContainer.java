// Stand-in for NeoForge's ModContainer, which the loader hands to the mod's constructor.
package net.neoforged.fml;

public class ModContainer {
}
