/*
 * Callback interface reporting scroll position changes from an observable scroll view.
 */
package com.project.rosewood.widget.scrollviewanimation;

public interface ScrollViewListener {
  void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
