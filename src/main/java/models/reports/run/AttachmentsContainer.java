package models.reports.run;

import models.JsonSettings;

/**
 * The attachments of a run item ("extra.attachments" in the item's JSON): the files the user added
 * and those already on the server. Until the typed file class exists, its properties are kept as
 * the JSON the client sent, so they survive a save unchanged.
 */
public class AttachmentsContainer extends JsonSettings {
}
