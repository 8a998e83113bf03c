// Stand-in for Catnip's Pointing: which way an on-screen hint points.
package net.createmod.catnip.math;

public enum Pointing { UP, DOWN, LEFT, RIGHT }
