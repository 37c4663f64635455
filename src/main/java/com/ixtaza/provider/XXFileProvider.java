/*
 * Subclasses FileProvider without changes, giving the app its own provider class.
 */
package com.ixtaza.provider;

import androidx.core.content.FileProvider;

public class XXFileProvider extends FileProvider {
}
