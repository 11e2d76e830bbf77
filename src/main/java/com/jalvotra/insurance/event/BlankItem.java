/*
 * Empty class without fields or methods; instances carry no data at all.
 */
package com.jalvotra.insurance.event;

public class BlankItem {
}
