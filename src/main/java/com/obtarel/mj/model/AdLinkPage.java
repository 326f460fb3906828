package com.obtarel.mj.model;

/**
 * A link page at the end of an episode in the older viewer that may carry an ad: a param web URL
 * of "amoad" asks the viewer to show an ad there.
 */
public class AdLinkPage extends LinkPage {
}
