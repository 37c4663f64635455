/*
 * Subclasses the push library's JCommonService unchanged, giving the app its own service class.
 */
package com.ixtaza.push;

import cn.jpush.android.service.JCommonService;

public class JiguangService extends JCommonService {
}
