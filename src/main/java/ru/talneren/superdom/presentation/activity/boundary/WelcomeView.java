/*
 * Declares the five calls a presenter can make on this view; the type-level AddToEndStrategy has
 * Moxy keep every call in order and replay them all to a view that attaches later.
 */
package ru.talneren.superdom.presentation.activity.boundary;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.StateStrategyType;

import ru.talneren.superdom.domain.model.OpenDealPZ;
import ru.talneren.superdom.domain.model.OpenNewsFeedPZ;

@StateStrategyType(AddToEndStrategy.class)
public interface WelcomeView extends MvpView {
    void hideSplash();

    void initLoginIntent(String targetType, String postfix, String flatId, String payload);

    void initLoginIntentPublicZone(String data, String chatTargetType, boolean needUserAuth, OpenNewsFeedPZ openNewsFeedPZ, OpenDealPZ openDealPZ);

    void initMainIntent(String targetType, String postfix, String flatId, String payload);

    void goPubliczone(String data, String chatTargetType, OpenNewsFeedPZ openNewsFeedPZ, OpenDealPZ openDealPZ);
}
