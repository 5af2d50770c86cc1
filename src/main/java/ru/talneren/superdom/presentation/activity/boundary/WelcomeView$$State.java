/*
 * Records each WelcomeView call as a command and passes it on to the views attached at that
 * moment, so that Moxy can replay the calls to a view that attaches later. Each of the five
 * methods builds its command from its arguments and hands it to the inherited viewCommands through
 * beforeApply. It then returns early when no view is attached, or else calls the same method on
 * every attached view and ends with afterApply. All five commands use AddToEndStrategy, so each
 * call is appended behind the earlier ones and kept, and replay goes through the command's apply
 * with the stored arguments.
 */
package ru.talneren.superdom.presentation.activity.boundary;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndStrategy;

import ru.talneren.superdom.domain.model.OpenDealPZ;
import ru.talneren.superdom.domain.model.OpenNewsFeedPZ;

public class WelcomeView$$State extends MvpViewState<WelcomeView> implements WelcomeView {
    @Override
    public void hideSplash() {
        HideSplashCommand hideSplashCommand = new HideSplashCommand();
        // beforeApply runs before the view check so the command is queued even while no view is
        // attached; that queued copy is what a later view receives.
        viewCommands.beforeApply(hideSplashCommand);
        // With no view attached the call ends here and afterApply is skipped, yet the queued
        // command still delivers the call on attach.
        if (hasNotView()) {
            return;
        }
        // Attached views get the call directly with the arguments as passed, not through the
        // command's apply.
        for (WelcomeView view : views) {
            view.hideSplash();
        }
        // Under AddToEndStrategy afterApply leaves the queue as it is, so the command stays queued
        // for later views.
        viewCommands.afterApply(hideSplashCommand);
    }

    @Override
    public void initLoginIntent(String targetType, String postfix, String flatId, String payload) {
        // The four strings go into the command unchanged so a view attaching later gets the same
        // values; none are checked for null.
        InitLoginIntentCommand initLoginIntentCommand = new InitLoginIntentCommand(targetType, postfix, flatId, payload);
        viewCommands.beforeApply(initLoginIntentCommand);
        if (hasNotView()) {
            return;
        }
        for (WelcomeView view : views) {
            view.initLoginIntent(targetType, postfix, flatId, payload);
        }
        viewCommands.afterApply(initLoginIntentCommand);
    }

    @Override
    public void initLoginIntentPublicZone(String data, String chatTargetType, boolean needUserAuth, OpenNewsFeedPZ openNewsFeedPZ, OpenDealPZ openDealPZ) {
        // needUserAuth is the one argument this call has beyond goPubliczone's; both keep their
        // arguments exactly as given.
        InitLoginIntentPublicZoneCommand initLoginIntentPublicZoneCommand
                = new InitLoginIntentPublicZoneCommand(data, chatTargetType, needUserAuth, openNewsFeedPZ, openDealPZ);
        viewCommands.beforeApply(initLoginIntentPublicZoneCommand);
        if (hasNotView()) {
            return;
        }
        for (WelcomeView view : views) {
            view.initLoginIntentPublicZone(data, chatTargetType, needUserAuth, openNewsFeedPZ, openDealPZ);
        }
        viewCommands.afterApply(initLoginIntentPublicZoneCommand);
    }

    @Override
    public void initMainIntent(String targetType, String postfix, String flatId, String payload) {
        // Built like initLoginIntent from the same four strings but queued under its own command
        // name, so both calls can sit in the queue and replay in the order they were made.
        InitMainIntentCommand initMainIntentCommand = new InitMainIntentCommand(targetType, postfix, flatId, payload);
        viewCommands.beforeApply(initMainIntentCommand);
        if (hasNotView()) {
            return;
        }
        for (WelcomeView view : views) {
            view.initMainIntent(targetType, postfix, flatId, payload);
        }
        viewCommands.afterApply(initMainIntentCommand);
    }

    @Override
    public void goPubliczone(String data, String chatTargetType, OpenNewsFeedPZ openNewsFeedPZ, OpenDealPZ openDealPZ) {
        GoPubliczoneCommand goPubliczoneCommand = new GoPubliczoneCommand(data, chatTargetType, openNewsFeedPZ, openDealPZ);
        viewCommands.beforeApply(goPubliczoneCommand);
        if (hasNotView()) {
            return;
        }
        for (WelcomeView view : views) {
            view.goPubliczone(data, chatTargetType, openNewsFeedPZ, openDealPZ);
        }
        viewCommands.afterApply(goPubliczoneCommand);
    }

    /**
     * Each command passes its method name, used as its tag, and its strategy class to ViewCommand;
     * the strategy decides how the command is queued.
     */
    public class HideSplashCommand extends ViewCommand<WelcomeView> {
        HideSplashCommand() {
            super("hideSplash", AddToEndStrategy.class);
        }

        @Override
        public void apply(WelcomeView mvpView) {
            mvpView.hideSplash();
        }
    }

    public class InitLoginIntentCommand extends ViewCommand<WelcomeView> {
        public final String targetType;
        public final String postfix;
        public final String flatId;
        public final String payload;

        InitLoginIntentCommand(String targetType, String postfix, String flatId, String payload) {
            super("initLoginIntent", AddToEndStrategy.class);
            this.targetType = targetType;
            this.postfix = postfix;
            this.flatId = flatId;
            this.payload = payload;
        }

        @Override
        public void apply(WelcomeView mvpView) {
            mvpView.initLoginIntent(targetType, postfix, flatId, payload);
        }
    }

    public class InitLoginIntentPublicZoneCommand extends ViewCommand<WelcomeView> {
        public final String data;
        public final String chatTargetType;
        public final boolean needUserAuth;
        public final OpenNewsFeedPZ openNewsFeedPZ;
        public final OpenDealPZ openDealPZ;

        InitLoginIntentPublicZoneCommand(String data, String chatTargetType, boolean needUserAuth, OpenNewsFeedPZ openNewsFeedPZ, OpenDealPZ openDealPZ) {
            super("initLoginIntentPublicZone", AddToEndStrategy.class);
            this.data = data;
            this.chatTargetType = chatTargetType;
            this.needUserAuth = needUserAuth;
            this.openNewsFeedPZ = openNewsFeedPZ;
            this.openDealPZ = openDealPZ;
        }

        @Override
        public void apply(WelcomeView mvpView) {
            mvpView.initLoginIntentPublicZone(data, chatTargetType, needUserAuth, openNewsFeedPZ, openDealPZ);
        }
    }

    public class InitMainIntentCommand extends ViewCommand<WelcomeView> {
        public final String targetType;
        public final String postfix;
        public final String flatId;
        public final String payload;

        InitMainIntentCommand(String targetType, String postfix, String flatId, String payload) {
            super("initMainIntent", AddToEndStrategy.class);
            this.targetType = targetType;
            this.postfix = postfix;
            this.flatId = flatId;
            this.payload = payload;
        }

        @Override
        public void apply(WelcomeView mvpView) {
            mvpView.initMainIntent(targetType, postfix, flatId, payload);
        }
    }

    /**
     * The two object references are stored, not copied, like the other fields of this command.
     */
    public class GoPubliczoneCommand extends ViewCommand<WelcomeView> {
        public final String data;
        public final String chatTargetType;
        public final OpenNewsFeedPZ openNewsFeedPZ;
        public final OpenDealPZ openDealPZ;

        GoPubliczoneCommand(String data, String chatTargetType, OpenNewsFeedPZ openNewsFeedPZ, OpenDealPZ openDealPZ) {
            super("goPubliczone", AddToEndStrategy.class);
            this.data = data;
            this.chatTargetType = chatTargetType;
            this.openNewsFeedPZ = openNewsFeedPZ;
            this.openDealPZ = openDealPZ;
        }

        @Override
        public void apply(WelcomeView mvpView) {
            mvpView.goPubliczone(data, chatTargetType, openNewsFeedPZ, openDealPZ);
        }
    }
}
