/*
 * Pairs an option's label with the callback run for that option; the no-argument constructor
 * leaves both null.
 */
package com.jalvotra.insurance.widget;

class SelectItem {
    private String label;
    private IosBottomDialog.OptionClickListener option;

    public SelectItem() {
    }

    SelectItem(String label, IosBottomDialog.OptionClickListener option) {
        this.label = label;
        this.option = option;
    }

    public String getLabel() {
        return label;
    }

    public IosBottomDialog.OptionClickListener getOption() {
        return option;
    }

}
