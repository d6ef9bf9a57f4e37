/*
 * Stand-in for the image slider's page transition animations (obfuscated here as ra.b_2), which no
 * registry here serves. Only the fade that the callers pick.
 */
package ra;

public enum b_2 {
    FADETRANSFORMATION
}
