/*
 * Holds only a nested listener interface that declares no methods.
 */
package ru.talneren.superdom.presentation.dialog

class MySelectDialog {
    interface OnItemSelectedListener
}
