package app.home.listeners;

import auth.Merchant;

/**
 * Turns a merchant of the home state into its row of the accounts list: a merchant with status 1
 * (Merchant.isActive) is listed under the blocked header with the Unblock button.
 */
final class AccountItemMapper {
    private AccountItemMapper() {
    }

    static ContentItem map(Merchant merchant, boolean isOffline) {
        return new ContentItem(merchant.id, merchant.isActive(), isOffline, merchant.name, merchant.details);
    }
}
