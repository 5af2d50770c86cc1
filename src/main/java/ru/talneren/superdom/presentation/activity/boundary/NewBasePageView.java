package ru.talneren.superdom.presentation.activity.boundary;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.StateStrategyType;

/**
 * The page states that every screen has: progress, content and error.
 */
@StateStrategyType(AddToEndStrategy.class)
public interface NewBasePageView extends MvpView {
    void setErrorMessage(String title, String message);

    void showProgress();

    void showContent();

    void showError();
}
