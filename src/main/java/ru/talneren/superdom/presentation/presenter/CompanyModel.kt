/*
 * Declares an empty class with no members or behaviour.
 */
package ru.talneren.superdom.presentation.presenter

class CompanyModel
