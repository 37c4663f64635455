/*
 * Empty fragment whose layout is named by the annotation; SplashFragment_ does the inflation.
 */
package com.ixtaza.fragment;

import com.ixtaza.R;
import com.ixtaza.base.SVCFragment;

import org.androidannotations.annotations.EFragment;

@EFragment(R.layout.fragment_splash_layout)
public class SplashFragment extends SVCFragment {

}
