/*
 * Declares two classes, OpenDealPZ and OpenNewsFeedPZ, with no members.
 */
package ru.talneren.superdom.domain.model

class OpenDealPZ

class OpenNewsFeedPZ
