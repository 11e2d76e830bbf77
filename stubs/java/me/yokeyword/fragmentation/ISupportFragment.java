/*
 * Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentation 1.x), which no
 * registry here serves. The app only names the type (the argument of start and
 * loadRootFragment); SupportFragment is its one implementation.
 */
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
