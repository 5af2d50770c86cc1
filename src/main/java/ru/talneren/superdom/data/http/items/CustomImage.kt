/*
 * Declares CustomImage with no properties, methods or constructor parameters.
 */
package ru.talneren.superdom.data.http.items

class CustomImage
