// Stand-in for Play Core's ReviewInfo: permission to show the review flow once.
package com.google.android.play.core.review;

public class ReviewInfo {
}
