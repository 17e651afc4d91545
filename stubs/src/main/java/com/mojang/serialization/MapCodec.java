// Stand-in for Mojang's MapCodec, which the block hands back as its codec.
package com.mojang.serialization;

/**
 * Empty here, unlike Mojang's.
 */
public class MapCodec<A> {
}
