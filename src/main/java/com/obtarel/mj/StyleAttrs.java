/*
 * Exposes the generated GridImageView attribute array under a public name; the class cannot be
 * instantiated.
 */
package com.obtarel.mj;

/**
 * Styleable attribute arrays that widgets read with obtainStyledAttributes.
 */
public final class StyleAttrs {
  /** Attributes of widget.GridImageView; index 0 is the height-over-width ratio. */
  public static final int[] GRID_IMAGE_VIEW = R.styleable.GridImageView;

  private StyleAttrs() {
  }
}
