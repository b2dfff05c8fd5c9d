/*
 * Converts a weight value between two unit names by testing the pair against a fixed chain of
 * twenty directed unit pairs, each with its own multiplier or divisor. Unit names are compared to
 * string resources read through the application context held by the UnitConverter singleton, so a
 * name must match that resource text exactly. The first matching pair decides the result. Two
 * equal names return the input unchanged, and any other pair yields 0. The class keeps no state,
 * so one instance can serve repeated calls.
 */
package com.AF.toolbox;

/**
 * Implements unit_Strategy for weights. It covers both directions between each two of the five
 * resources R.string.weightunitkg, weightunitgm, weightunitlb, weightunitounce and weightunitmg.
 * It holds no fields and makes every lookup inside Convert, so it needs
 * UnitConverter.getInstance() to return an instance whose application context is available
 * whenever Convert runs. Because the resource text is fetched on each call, matching follows
 * whatever text the resources resolve to at that moment.
 */
public class unit_WeightStrategy implements unit_Strategy {

    /**
     * The input is the value in originalUnit, and the return is that value in targetUnit. Both
     * names are matched with String.equals, which is case-sensitive, so a name with other letter
     * case or extra spaces matches no pair. A null originalUnit throws NullPointerException at the
     * first comparison. A null targetUnit throws only once originalUnit equals one of the five
     * resources. Otherwise it falls through to the final equality test and yields 0. A 0 result
     * also comes from an unmatched pair, and from a matched pair whose input is 0.
     */
    @Override
    public double Convert(final String originalUnit, final String targetUnit, final double input) {

        // Each test needs originalUnit to equal the first resource and targetUnit the second. The
        // tests run top to bottom, fetching each resource text again for every comparison. For
        // example, with originalUnit the weightunitlb text, targetUnit the weightunitkg text and
        // input 10, the first three tests fail on one side and the fourth returns 10 * 0.454 =
        // 4.54. Swapping the names with input 2 stops at the third test: 2 * 2.2046 = 4.4092. The
        // equality test comes after all twenty pairs, so weightunitkg to weightunitkg with input
        // 10 returns 10, and weightunitkg to an unlisted name returns 0.
        return originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) ?
                input * 1000 :
                originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) ?
                        input / 1000 :
                        originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) ?
                                input * 2.2046 :
                                originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) ?
                                        input * 0.454 :
                                        originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) ?
                                                input * 35.27396 :
                                                originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) ?
                                                        input * 0.02835 :
                                                        originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) ?
                                                                input * 1E06 :
                                                                originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitkg)) ?
                                                                        input / 1E06 :
                                                                        originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) ?
                                                                                input * 0.0022 :
                                                                                originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) ?
                                                                                        input * 453.6 :
                                                                                        originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) ?
                                                                                                input * 1000 :
                                                                                                originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) ?
                                                                                                        input / 1000 :
                                                                                                        originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) ?
                                                                                                                input * 0.03527 :
                                                                                                                originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitgm)) ?
                                                                                                                        input * 28.34952 :
                                                                                                                        originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) ?
                                                                                                                                input * 453592.37 :
                                                                                                                                originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) ?
                                                                                                                                        input / 453592.37 :
                                                                                                                                        originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) ?
                                                                                                                                                input * 28349.52313 :
                                                                                                                                                originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitmg)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) ?
                                                                                                                                                        input / 28349.0 :
                                                                                                                                                        originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) ?
                                                                                                                                                                input * 16 :
                                                                                                                                                                originalUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitounce)) && targetUnit.equals(UnitConverter.getInstance().getApplicationContext().getResources().getString(R.string.weightunitlb)) ?
                                                                                                                                                                        input / 16 :
                                                                                                                                                                        originalUnit.equals(targetUnit) ?
                                                                                                                                                                                input :
                                                                                                                                                                                0;
    }
}
