/*
 * Holds hex color strings in #rrggbb form for progress states, plus a ten-entry palette that
 * reuses some of the progress colors.
 */
package com.common.client.util;

public class ColorUtil
{

	public static final String progress_updater = "#3dcacc";
	public static final String progress_sec_finish = "#2fcd5d";
	public static final String progress_sec_stop = "#ff5f5f";
	public static final String progress_sec_building = "#6dbd6f";
	public static final String progress_sec_pre = "#659bff";
	public static final String progress_sec_total = "#6dbd6f";
	public static final String progress_bg = "#dddddd";

	public static final String[] colorArray = new String[]
	{
			"#6d9cbd" ,"#cd75e3", "#d5d341",
			"#fa7979", "#67afe1", "#6dbd6f",
			"#fbaa73", "#6dbdbc", "#659bff",
			"#ff5f5f"
	};

}
