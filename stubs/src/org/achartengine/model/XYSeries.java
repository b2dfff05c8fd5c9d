/*
 * Stand-in for the chart library's XYSeries (the library is not served here), written from the
 * calls this app makes: a named list of (x, y) points.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {

	private final List<double[]> points = new ArrayList<double[]>();

	/** The title would name the series in a legend, which the stand-in chart does not draw. */
	public XYSeries(String title) {
	}

	public void add(double x, double y) {
		points.add(new double[] { x, y });
	}

	public int getItemCount() {
		return points.size();
	}

	public double getX(int index) {
		return points.get(index)[0];
	}

	public double getY(int index) {
		return points.get(index)[1];
	}
}
