package models.users;

/**
 * Which footer (signature) a mail opened in the user's local mail client gets: the one defined in
 * the Suite settings or the mail client's own (Outlook) signature.
 */
public enum UserClientFooterType {
	Suite,
	OUTLOOK
}
