/*
 * Preference interface with no declared keys; SaveInfoPreference_ is its helper class.
 */
package com.ixtaza.pref;

import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(value = SharedPref.Scope.APPLICATION_DEFAULT)
public interface SaveInfoPreference {
}
