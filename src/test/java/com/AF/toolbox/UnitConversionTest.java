/*
 * Converts lengths and weights through the two unit strategies, with labels read from the
 * application's string resources. Robolectric creates the application from the manifest, so
 * getInstance returns it here.
 */
package com.AF.toolbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnitConversionTest {

	private final unit_Strategy length = new unit_LengthStrategy();
	private final unit_Strategy weight = new unit_WeightStrategy();

	private static String label(int id) {
		return UnitConverter.getInstance().getString(id);
	}

	@Test
	public void convertsLengthAndWeightBothWaysThroughTheApplicationsLabels() {
		assertSame(RuntimeEnvironment.getApplication(), UnitConverter.getInstance());
		// 10 km gives 6.2137 miles and 10 miles gives 16.0934 km; the 1e-9 tolerance requires
		// factors exactly 0.62137 and 1.60934.
		assertEquals(6.2137, length.Convert(label(R.string.lengthunitkm), label(R.string.lengthunitmile), 10), 1e-9);
		assertEquals(16.0934, length.Convert("mile", "km", 10), 1e-9);
		// 10 inches gives 254 mm at 25.4 mm per inch.
		assertEquals(254, length.Convert("inch", "mm", 10), 1e-9);
		// 2 kg gives 4.4092 lb at 2.2046, 2 lb gives 0.908 kg at 0.454, and 500 g gives 0.5 kg.
		assertEquals(4.4092, weight.Convert(label(R.string.weightunitkg), label(R.string.weightunitlb), 2), 1e-9);
		assertEquals(0.908, weight.Convert("lb", "kg", 2), 1e-9);
		assertEquals(0.5, weight.Convert("gm", "kg", 500), 1e-9);
	}

	@Test
	public void sameUnitGivesTheInputAndUnknownLabelsGiveZero() {
		assertEquals(7.5, length.Convert("feet", "feet", 7.5), 0);
		assertEquals(7.5, weight.Convert("ounce", "ounce", 7.5), 0);
		// An unknown label, or units of different kinds, gives 0 instead of an error.
		assertEquals(0, length.Convert("yard", "m", 7.5), 0);
		assertEquals(0, weight.Convert("kg", "km", 7.5), 0);
	}
}
