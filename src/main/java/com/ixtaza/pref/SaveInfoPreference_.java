/*
 * Wraps the application's default SharedPreferences in the SharedPreferencesHelper base and nests
 * an editor type over the same preferences. No keys are declared, so it adds no typed fields of
 * its own.
 */
package com.ixtaza.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

public final class SaveInfoPreference_
    extends SharedPreferencesHelper
{

    public SaveInfoPreference_(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public final static class SaveInfoPreferenceEditor_
        extends EditorHelper<SaveInfoPreference_.SaveInfoPreferenceEditor_>
    {

        /**
         * Package-private, so only code in this package can construct the editor.
         */
        SaveInfoPreferenceEditor_(SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

    }

}
