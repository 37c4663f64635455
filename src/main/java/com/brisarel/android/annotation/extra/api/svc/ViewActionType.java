/*
 * Six choices for GeneratorViewAction.actionType, which has no default.
 */
package com.brisarel.android.annotation.extra.api.svc;

public enum ViewActionType {

    Text,
    Visible,
    Image,
    Checked,
    Enable,
    Selected
}
