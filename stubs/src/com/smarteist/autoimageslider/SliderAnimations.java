/*
 * Stand-in for the image slider's page transition animations, SliderAnimations, which no registry
 * here serves. Only the fade that the callers pick.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    FADETRANSFORMATION
}
