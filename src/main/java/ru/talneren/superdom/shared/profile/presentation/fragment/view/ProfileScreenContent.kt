/*
 * Declares an empty class; ProfileView passes it to initStaticContent.
 */
package ru.talneren.superdom.shared.profile.presentation.fragment.view

class ProfileScreenContent
