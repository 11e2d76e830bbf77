/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.jalvotra.insurance.event;

public class BlankEntry {
}
