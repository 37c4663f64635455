/*
 * Stand-in for Fragmentation's ISupportActivity: marks an activity that hosts SupportFragments.
 */
package me.yokeyword.fragmentation;

public interface ISupportActivity {
}
