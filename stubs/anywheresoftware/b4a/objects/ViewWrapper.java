// Stand-in for B4A's ViewWrapper: a view and its bounds on a BALayout.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> {
    private T object;

    public T getObject() { return object; }

    public void setObject(T object) { this.object = object; }

    private BALayout.LayoutParams params() { return (BALayout.LayoutParams) object.getLayoutParams(); }

    /**
     * Requests no layout, unlike B4A, so the view moves only at the next layout pass.
     */
    public void setLeft(int left) { params().left = left; }

    public int getLeft() { return params().left; }

    public void setTop(int top) { params().top = top; }

    public int getTop() { return params().top; }

    public int getWidth() { return params().width; }

    public int getHeight() { return params().height; }

    public void RemoveView() { ((ViewGroup) object.getParent()).removeView(object); }
}
