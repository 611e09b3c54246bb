// Stand-in for Minecraft's DimensionType (class_2874): only the bottom of the world.
package net.minecraft;

public record class_2874(int comp_651) {}
