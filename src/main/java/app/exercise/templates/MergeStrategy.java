/*
 * Declares two merge strategies, REPLACE and ADD, with no extra data.
 */
package app.exercise.templates;

public enum MergeStrategy {
    REPLACE,
    
    ADD
}
