/*
 * Provides two shared ApplicationModel constants, built once when the class loads, which differ
 * only in their name.
 */
package com.daltevex.application;

public class ApplicationModelFactory {

    public static final ApplicationModel CARTOPLOT_API = new ApplicationModel("CartoPlot API", "1.0", "Daltevex", "Developer Edition");

    public static final ApplicationModel HIGHD_API_V1 = new ApplicationModel("HighD API", "1.0", "Daltevex", "Developer Edition");
}
