/*
 * Declares the contract for turning a value in one named unit into another.
 */
package com.AF.toolbox;

public interface unit_Strategy {
    double Convert(String originalUnit, String targetUnit, double originalValue);

}
