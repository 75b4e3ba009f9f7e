/*
 * Holds the shared descriptive data of a toozie: a display name, an icon drawable resource id and
 * the fragment class used to show it, each with a plain getter and setter. Subclasses must supply
 * an identifier through getId. Until the setters run, the name and fragment class are null and the
 * icon id is 0.
 */
package com.belrevia.bto.toozos.toozies.base;

public abstract class BaseToozie {

    private String name;
    private int iconDrawableRes;
    private Class<? extends BaseToozieFragment> toozieFragment;

    public abstract String getId();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconDrawableRes() {
        return iconDrawableRes;
    }

    public void setIconDrawableRes(int iconDrawableRes) {
        this.iconDrawableRes = iconDrawableRes;
    }

    public Class<? extends BaseToozieFragment> getToozieFragment() {
        return toozieFragment;
    }

    public void setToozieFragment(Class<? extends BaseToozieFragment> toozieFragment) {
        this.toozieFragment = toozieFragment;
    }

}
