/*
 * Serves JSON endpoints for system administration: reading and editing setting properties;
 * managing paper types, encodings, languages and currencies; listing report codes; and running a
 * manual cleanup of old report runs and stored files. Each handler starts an empty ObjectNode
 * payload and checks the request body or query parameters. It then hands persistence to static
 * methods on the model classes and, after a successful change, records an activity on the current
 * user. Every answer goes through the inherited response helper with a success flag, a message,
 * the payload and a code string of noerr, INPUT or UNKNOWN.
 */
package controllers.api;

import static com.draradex.core.defines.acts.ActivityAction.CREATED_ENCODING;
import static com.draradex.core.defines.acts.ActivityAction.CREATED_PT;
import static com.draradex.core.defines.acts.ActivityAction.DELETED_PT;
import static com.draradex.core.defines.acts.ActivityAction.UPDATED_SETTINGS;
import static com.draradex.noms.app.auth.action.ResponseType.JSON;

import akka.actor.ActorSystem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.globals.CleanUpJob;

import io.ebean.SqlRow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.data.Currency;
import models.data.Encoding;
import models.data.Language;
import models.data.PaperType;
import models.reports.Report;
import models.reports.run.ReportRun;
import models.system.SettingProperty;
import models.system.StoredFile;
import models.system.utils.StoredFileChecker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.Application;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class System extends APIGlobal {

    private static final Logger log = LoggerFactory.getLogger(System.class);

    /**
     * Label passed to response by most handlers. A few pass another label, such as "PaperType" or
     * "papertype".
     */
    public static String NAME = "System";
    private final Application app;
    private final ActorSystem actorSystem;
    /**
     * Injected job instance. settings_update calls reSchedule on it after settings are saved,
     * while cleanup calls static CleanUpJob helpers instead of this instance.
     */
    private final CleanUpJob cleanUpJob ;

    /**
     * Built by dependency injection. The MessagesApi goes only to the APIGlobal superclass; the
     * other three arguments are kept in fields.
     */
    @Inject
    public System(Application app, ActorSystem actorSystem, CleanUpJob cleanUpJob, MessagesApi messages) {
        super(messages);
        this.app = app;
        this.actorSystem = actorSystem;
        this.cleanUpJob = cleanUpJob;
    }


    /**
     * Returns the map from SettingProperty.getSettings(false) as one JSON object under "settings",
     * with the setting names as keys.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result settings_fetch(Http.Request req) {
        ObjectNode result = Json.newObject();
        Map<String, String> settings = SettingProperty.getSettings(false);
        result.set("settings", Json.toJson(settings));
        return response(req, true, NAME, "Setting fetched!", result, "noerr");
    }

    /**
     * Validates two required fields, saves the whole body through EditSettings, then reschedules
     * the cleanup job. Validation errors are thrown and caught below, so they return code UNKNOWN
     * with the exception message rather than INPUT.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result settings_update(Http.Request req) {
    	ObjectNode result = Json.newObject();
        try {
            // asJson yields null when the body is not JSON, which ends the request with INPUT
            // before any field is checked.
            JsonNode jsonInput = req.body().asJson();
            if (jsonInput == null) {
                return response(req, false, NAME, "Expecting Json data", result, "INPUT");
            } else if (!jsonInput.hasNonNull("DeactivateAfter") || jsonInput.get("DeactivateAfter").asText().isEmpty()) {
                throw new Exception("Deactivate non-active users can't be empty!");
            } else {
                // Text that is not an integer makes parseInt throw, and the catch block returns
                // that exception's message.
                int deactiveafter = Integer.parseInt(jsonInput.get("DeactivateAfter").asText());
                // Zero and negative values pass, 1 to 29 are rejected, and 30 or more pass. For
                // example, 15 is rejected while 0 and 45 are accepted.
                if (deactiveafter > 0 && deactiveafter < 30) {
                    throw new Exception("Deactivate non-active users should be a minimum value of 30!");
                }
            }
            if (!jsonInput.hasNonNull("Header_Distance") || jsonInput.get("Header_Distance").asText().isEmpty()) {
                throw new Exception("Header distant can't be empty!");
            } else {
                // Must be strictly positive: 0 or -2 is rejected, 1 is accepted.
                int headerDistant = Integer.parseInt(jsonInput.get("Header_Distance").asText());
                if (headerDistant <= 0) {
                    throw new Exception("Header distant can't be 0 or less");
                }
            }
            // Only DeactivateAfter and Header_Distance are validated here; every other field in
            // the body goes to EditSettings unchecked.
            boolean success = SettingProperty.EditSettings(jsonInput, true);
            if(success) {
				// Reschedule the cleanup job so it picks up the updated settings.
				cleanUpJob.reSchedule();
                // The activity is logged with target id 0 and no detail strings, since it concerns
                // the settings as a whole.
                AuthAction.getCurrentUser(req).addActivity(UPDATED_SETTINGS, 0L, new String[]{});
			    return response(req, true, NAME, "Settings updated.", result, "noerr");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return response(req, false, NAME, "Failed to edit settings: " + e.getMessage(),
                    result, "UNKNOWN");
        }
	    // Reached only when EditSettings returns false without throwing.
	    return response(req, false, NAME, "Failed to update Settings.", result, "UNKNOWN");
    }

    /**
     * Reports whether a setting name is unused. A taken name still returns success true, with
     * "available" set to false.
     */
    @Authentication(perms = {}, response = JSON)
    public Result settings_checkprop(Http.Request req) {
    	ObjectNode result = Json.newObject();
        JsonNode json = req.body().asJson();
        // Preset so that even the INPUT error payload carries an "available" field.
        result.put("available", true);
        if (json == null) {
            log.error("Users - checkprop - Expecting Json data!");
            return response(req, false, NAME, "Expecting Json data", result, "INPUT");
        }
        // The cast expects the body to be a JSON object, and the name is read from its "name"
        // field as text.
        ObjectNode object = (ObjectNode) json;
        String propertyName = object.get("name").asText();
        SettingProperty prop = SettingProperty.getSettingsObject(propertyName);
        if (prop != null) {
            result.put("available", false);
	        return response(req, true, NAME, "Property name already exists!", result, "noerr");
        }
        result.put("available", true);
        return response(req, true, NAME, "Property available!", result, "noerr");
    }

    /**
     * Looks up one setting by the "name" query parameter and returns its raw value along with a
     * boolean reading of it.
     */
    @Authentication(perms = {}, response = JSON)
    public Result settings_getprop(Http.Request req) {
        ObjectNode result = Json.newObject();
        // A missing parameter becomes "", so both an absent and an empty name fall through to the
        // INPUT error below.
        String propName = RequestHelper.hasParam(req, "name")
                ? RequestHelper.getParamString(req, "name") : "";
        if (!propName.isEmpty()) {
            final SettingProperty prop = SettingProperty.getSettingsObject(propName);
            if (prop != null) {
                String val = prop.getValue();
                // "boolean" is true only for the exact lowercase text "true". "True" or "1" give
                // false, while "value" keeps the raw text.
                result.put("boolean", val.equals("true"));
                result.put("value", val);
            }
            // Success is true even when nothing matches, so callers must read "found" rather than
            // the success flag.
            result.put("found", prop != null);
            return response(req, true, NAME, "Property available!", result, "noerr");
        }
        return response(req, false, NAME, "Specify property name", result, "INPUT");
    }

    /**
     * Serializes the whole PaperType.getList() result under "papertype".
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result papertype_list(Http.Request req) {
        ObjectNode result = Json.newObject();
        List<PaperType> settings = PaperType.getList();
        result.set("papertype", Json.toJson(settings));
        return response(req, true, NAME, "Papertype fetched!", result, "noerr");
    }


    /**
     * Creates a paper type after checking that "name" is present and not already used. The id of
     * the saved row is then recorded in the activity.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result papertype_create(Http.Request req) {
    	ObjectNode result = Json.newObject();
        JsonNode json = req.body().asJson();
        if (json == null) {
            log.error("Setttings - papertype_create - Expecting Json data!");
            return response(req, false, NAME, "Expecting Json data", result, "INPUT");
        }
        ObjectNode object = (ObjectNode) json;
        if (!object.hasNonNull("name")) {
            return response(req, false, NAME, "Type Name can't be empty!", result, "INPUT");
        } else {
            // The availability check runs before the try block, so its failure returns INPUT,
            // while errors from addPaperType return UNKNOWN.
            if (!PaperType.is_name_available(object.get("name").asText())) {
                return response(req, false, NAME, "Type Name not available!", result, "INPUT");
            }
        }
		try {
			// The whole request object is passed to addPaperType, and the returned entity supplies
			// the id and name for the activity log.
			PaperType updated = PaperType.addPaperType(object);

			AuthAction.getCurrentUser(req).addActivity(CREATED_PT, updated.getId(),
					new String[] {
							updated.getId()+"",
							updated.getName()
					});
			return response(req, true, NAME, "Papertype was created successfully", result, "noerr");
		} catch (Exception e) {
			e.printStackTrace();
			return response(req, false, "PaperType", "Failed to create a new PaperType", result,
					"UNKNOWN");
		}

    }


    /**
     * Updates the paper type with id ptid. An unknown id returns UNKNOWN before the body is read.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result papertype_update(Http.Request req, Integer ptid) {
        ObjectNode result = Json.newObject();
        PaperType papertype = PaperType.getbyid(ptid);
        if (papertype != null) {
            JsonNode json = req.body().asJson();
            if (json == null) {
                log.error("Settings - papertype_update - Expecting Json data!");
                return response(req, false, "papertype", "Expecting Json data", result, "INPUT");
            }
            ObjectNode object = (ObjectNode) json;
            if (!object.hasNonNull("name")) return response(req, false, NAME, "papertype name can't be empty!", result, "INPUT");
            else {
                PaperType nameCheck = PaperType.getbyname(object.get("name").asText());
                // A name match on the same id is allowed, so a type can keep its own name.
                // Example: type 3 named A5 may send name A5, but type 4 sending A5 is rejected.
                if (nameCheck != null && !ptid.equals(nameCheck.getId())) {
                    return response(req, false, NAME, "Papertype Name not available!", result, "INPUT");
                }
            }
			// This call is not wrapped in try, unlike the create and delete handlers.
			PaperType updated = PaperType.updatePaperType(ptid, object);
			AuthAction.getCurrentUser(req).addActivity(ActivityAction.UPDATED_PT, updated.getId(),
					new String[] {
							updated.getId()+"",
							updated.getName()
					});
            return response(req, true, NAME, "PaperType was updated successfully", result, "noerr");
        } else
            return response(req, false, NAME, "Can't find PaperType!", result, "UNKNOWN");
    }


    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result papertype_delete(Http.Request req, Integer ptid) {
    	ObjectNode result = Json.newObject();
        PaperType papertype = PaperType.getbyid(ptid);
        if (papertype != null) {
            try {
                // The comparison is exact and case-sensitive, so only types named exactly A4 or
                // Letter are protected. The thrown message is returned through the catch block.
                if (papertype.getName().equals("A4") || papertype.getName().equals("Letter")) {
                    throw new Exception("You can't delete the system papertype: " + papertype.getName());
                }
                papertype.delete();
				// The activity is recorded after deletion, using the path id and the name read
				// from the object loaded before delete.
				AuthAction.getCurrentUser(req).addActivity(DELETED_PT, ptid.intValue(),
						new String[] {
								papertype.getId()+"",
								papertype.getName()
						});
                return response(req, true, NAME, "PaperType was deleted successfully", result,
						"noerr");
            } catch (Exception e) {
                e.printStackTrace();
                return response(req, false, NAME, "Failed to delete PaperType: " + e.getMessage(),
						result, "UNKNOWN");
            }
        } else
            return response(req, false, NAME, "Can't find PaperType!", result, "UNKNOWN");
    }

    /**
     * Returns every encoding under "encoding"; its annotation lists no permissions.
     */
    @Deprecated
    @Authentication(perms = {}, response = JSON)
    public Result encoding_list(Http.Request req) {
    	ObjectNode result = Json.newObject();
        List<Encoding> settings = Encoding.getList();
        result.set("encoding", Json.toJson(settings));
        return response(req, true, NAME, "Encoding fetched!", result, "noerr");
    }

	/**
	 * Gathers the "report" column of each row from Report.getReportCode into a string array in row
	 * order. The array is returned as a JSON array under "reportCode"; no rows give an empty
	 * array. This handler requires the APPLICATIONS permission rather than SYSTEM_MOD.
	 */
	@Authentication(perms = ACLSubject.APPLICATIONS, response = JSON)
	public Result report_code_list(Http.Request req) {
		ObjectNode result = Json.newObject();
		List<SqlRow> settings = Report.getReportCode();
		String[] reportcodes= new String[settings.size()];
		for (int i=0; i<settings.size(); i++){
			reportcodes[i]=settings.get(i).getString("report");
		}
		// The ObjectNode made here is replaced at once by the array from Json.toJson on the next
		// line.
		JsonNode jsonres=Json.newObject();
		jsonres= Json.toJson(reportcodes);
		result.set("reportCode", jsonres);
		return response(req, true, NAME, "Encoding fetched!", result, "noerr");
	}

    /**
     * Creates an encoding. Both "name" and "code" are required, and uniqueness is checked on the
     * code, not on the name.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result encoding_create(Http.Request req) {
    	ObjectNode result = Json.newObject();
        JsonNode json = req.body().asJson();
        if (json == null) {
            log.error("Setttings - papertype_create - Expecting Json data!");
            return response(req, false, NAME, "encoding - Expecting Json data", result, "INPUT");
        }
        ObjectNode object = (ObjectNode) json;
        if (!object.hasNonNull("name")) {
            return response(req, false, NAME, "Type Name can't be empty!", result, "INPUT");
        } if (!object.hasNonNull("code")) {
            return response(req, false, NAME, "Code can't be empty!", result, "INPUT");
        } else {
            if (!Encoding.is_code_available(object.get("code").asText())) {
                return response(req, false, NAME, "Code not available!", result, "INPUT");
            }
        }
		try {
			Encoding created = Encoding.addEncoding(object);
			AuthAction.getCurrentUser(req).addActivity(CREATED_ENCODING, created.getId(),
					new String[] {
							created.getId()+"",
							created.getName()
					});
			return response(req, true, NAME, "Encoding was created successfully", result, "noerr");
		} catch (Exception e) {
			e.printStackTrace();
		    // Unlike the paper type handlers, the exception message is also placed in the payload
		    // under "exception".
		    result.put("exception", e.getMessage());
			return response(req, false, NAME, "Failed to create a new Encoding", result, "UNKNOWN");
		}

    }


    /**
     * Updates the encoding with id ptid. Uniqueness is checked on "code", and a match on the same
     * id is allowed, as in papertype_update.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result encoding_update(Http.Request req, Integer ptid) {
        ObjectNode result = Json.newObject();
        Encoding encoding = Encoding.getbyid(ptid);
        if (encoding != null) {
            JsonNode json = req.body().asJson();
            if (json == null) {
                log.error("Settings - encoding_update - Expecting Json data!");
                return response(req, false, NAME, "Encoding - Expecting Json data", result, "INPUT");
            }
            ObjectNode object = (ObjectNode) json;
            if (!object.hasNonNull("name"))
                return response(req, false, NAME, "Name can't be empty!", result, "INPUT");
            if (!object.hasNonNull("code"))
                return response(req, false, NAME, "Code can't be empty!", result, "INPUT");
            else {
                // Example: if encoding 2 already has a code and encoding 5 sends that same code,
                // it is rejected, while encoding 2 resending it passes.
                Encoding nameCheck = Encoding.getbycode(object.get("code").asText());
                if (nameCheck != null && !ptid.equals(nameCheck.getId())) {
                    return response(req, false, NAME, "Encoding code not available!", result, "INPUT");
                }
            }
			Encoding updated = Encoding.updateEncoding(ptid, object);
			AuthAction.getCurrentUser(req).addActivity(ActivityAction.UPDATED_ENCODING, updated.getId(),
					new String[] {
							updated.getId()+"",
							updated.getName()+""
					});
            return response(req, true, NAME, "Encoding was updated successfully", result, "noerr");
        } else
            return response(req, false, NAME, "Can't find Encoding!", result, "UNKNOWN");
    }


    /**
     * Deletes the encoding with id ptid. Unlike paper types, no encoding is protected by name.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result encoding_delete(Http.Request req, Integer ptid) {
        ObjectNode result = Json.newObject();
        Encoding encoding = Encoding.getbyid(ptid);
        if (encoding != null) {
            try {
                encoding.delete();
				AuthAction.getCurrentUser(req).addActivity(ActivityAction.DELETED_ENCODING, ptid.intValue(),
						new String[] {
								encoding.getId()+"",
								encoding.getName()
						});
                return response(req, true, NAME, "Encoding was deleted successfully", result,
						"noerr");
            } catch (Exception e) {
                e.printStackTrace();
                return response(req, false, NAME, "Failed to delete Encoding", result, "UNKNOWN");
            }
        } else
            return response(req, false, NAME, "Can't find Encoding!", result, "UNKNOWN");
    }

    /**
     * Returns every language under "language"; the annotation lists no permissions.
     */
    @Authentication(perms = {}, response = JSON)
    public Result language_list(Http.Request req) {
        ObjectNode result = Json.newObject();
        List<Language> settings = Language.getList();
        JsonNode jsonres = Json.newObject();
        jsonres = Json.toJson(settings);
        result.set("language", jsonres);
        return response(req, true, NAME, "Language fetched!", result, "noerr");
    }

    /**
     * Creates a language after checking that "name" and "code" are present and the code is not
     * already used.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result language_create(Http.Request req) {
        ObjectNode result = Json.newObject();
        JsonNode json = req.body().asJson();
        if (json == null) {
            log.error("Setttings - Language_create - Expecting Json data!");
            return response(req, false, NAME, "Language - Expecting Json data", result, "INPUT");
        }
        ObjectNode object = (ObjectNode) json;
        if (!object.hasNonNull("name")) {
            return response(req, false, NAME, "Type Name can't be empty!", result, "INPUT");
        } if (!object.hasNonNull("code")) {
            return response(req, false, NAME, "Code can't be empty!", result, "INPUT");
        } else {
            if (!Language.is_code_available(object.get("code").asText())) {
                return response(req, false, NAME, "Code not available!", result, "INPUT");
            }
        }
		try {
			Language updated = Language.addLanguage(object);
			// Languages are looked up by a string code, so the activity takes a fixed 1L as its
			// numeric target and carries the code and name in the detail array.
			AuthAction.getCurrentUser(req).addActivity(ActivityAction.CREATED_LANGUAGE, 1L,
					new String[] {
							updated.getCode(),
							updated.getName()
					});

			return response(req, true, NAME, "Language was created successfully", result, "noerr");
		} catch (Exception e) {
			e.printStackTrace();
			return response(req, false, NAME, "Failed to create a new Language", result, "UNKNOWN");
		}

    }


    /**
     * Updates the language found by its path code. Only "name" is required, and no availability
     * check is made here.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result language_update(Http.Request req, String code) {
        ObjectNode result = Json.newObject();
        Language language = Language.getbyid(code);
        if (language != null) {
            JsonNode json = req.body().asJson();
            if (json == null) {
                log.error("Settings -language_update - Expecting Json data!");
                return response(req, false, NAME, "Language - Expecting Json data", result, "INPUT");
            }
            ObjectNode object = (ObjectNode) json;
            if (!object.hasNonNull("name"))
                return response(req, false, NAME, "Name can't be empty!", result, "INPUT");
            Language updated = Language.updateLanguage(code, object);
			AuthAction.getCurrentUser(req).addActivity(ActivityAction.UPDATED_LANGUAGE, 1L,
					new String[] {
							updated.getCode(),
							updated.getName()
					});
            return response(req, true, NAME, "PaperType was updated successfully", result, "noerr");
        } else
            return response(req, false, NAME, "Can't find PaperType!", result, "UNKNOWN");
    }


    /**
     * Deletes the language found by its path code. The activity is recorded afterwards from the
     * already loaded object, with the fixed 1L target.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result language_delete(Http.Request req, String lang) {
        ObjectNode result = Json.newObject();
        Language language = Language.getbyid(lang);
        if (language != null) {
            try {
                language.delete();
				AuthAction.getCurrentUser(req).addActivity(ActivityAction.DELETED_LANGUAGE, 1L,
						new String[] {
								language.getCode(),
								language.getName()
						});

                return response(req, true, NAME, "Language was deleted successfully", result, "noerr");
            } catch (Exception e) {
                e.printStackTrace();
                return response(req, false, NAME, "Failed to delete Language", result, "UNKNOWN");
            }
        } else
            return response(req, false, NAME, "Can't find Language!", result, "UNKNOWN");
    }

    /**
     * Returns every currency under "currency"; the annotation lists no permissions.
     */
    @Authentication(perms = {}, response = JSON)

    public Result currency_list(Http.Request req) {
        ObjectNode result = Json.newObject();
        List<Currency> settings = Currency.getList();
        result.set("currency", Json.toJson(settings));
        return response(req, true, NAME, "Currency fetched!", result, "noerr");
    }

    /**
     * Creates a currency. "name" and "code" are required, and the code must be free after trimming
     * surrounding spaces.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result currency_create(Http.Request req) {
        ObjectNode result = Json.newObject();
        JsonNode json = req.body().asJson();
        if (json == null) {
            log.error("Setttings - Currency_create - Expecting Json data!");
            return response(req, false, NAME, "Currency - Expecting Json data", result, "INPUT");
        }
        String code="";
        if (!json.hasNonNull("name")) {
            return response(req, false, NAME, "Currency Name can't be empty!",result, "INPUT");
        } else {
            if (json.hasNonNull("code")) {
                // The trimmed code is used only for the availability check. The untrimmed body is
                // what createUpdateCurrency receives below.
                code=json.get("code").asText().trim();
                if (!Currency.is_code_available(code)) {
                    return response(req, false, NAME, "Code already exists!", result, "INPUT");
                }
            } else {
                return response(req, false, NAME, "Currency Code can't be empty!", result, "INPUT");
            }
        }
		try {
			// The empty first argument is what this handler passes to createUpdateCurrency, while
			// currency_update passes the existing code.
			Currency updated = Currency.createUpdateCurrency("", json);
			AuthAction.getCurrentUser(req).addActivity(ActivityAction.CREATED_CURRENCY, 1L,
					new String[] {
							updated.getCode(),
							updated.getName()
					});
			return response(req, true, NAME, "Curency was created successfully", result, "noerr");
		} catch (Exception e) {
			// No stack trace is printed here. The exception message goes into the payload under
			// "exception".
			result.put("exception", e.getMessage());
			return response(req, false, NAME, "Failed to create a new Currency", result, "UNKNOWN");
		}

    }

    /**
     * Updates the currency found by its path code through the same createUpdateCurrency call used
     * for creation, requiring only "name".
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result currency_update(Http.Request req, String code) {
        ObjectNode result = Json.newObject();
        Currency currency = Currency.getbyid(code);
        if (currency != null) {
            JsonNode json = req.body().asJson();
            if (json == null) {
                log.error("System - currency_update - Expecting Json data!");
                return response(req, false, NAME, "Currency - Expecting Json data", result, "INPUT");
            }
            if (!json.hasNonNull("name"))
                return response(req, false, NAME, "Name can't be empty!", result, "INPUT");

            Currency updated = Currency.createUpdateCurrency(code, json);
			AuthAction.getCurrentUser(req).addActivity(ActivityAction.UPDATED_CURRENCY, 1L,
					new String[] {
							updated.getCode(),
							updated.getName()
					});
            return response(req, true, NAME, "currency was updated successfully", result, "noerr");
        } else
            return response(req, false, NAME, "Can't find currency!", result, "UNKNOWN");
    }


    /**
     * Deletes the currency found by its path code and logs the activity from the object loaded
     * before deletion.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result currency_delete(Http.Request req, String cur) {
        ObjectNode result = Json.newObject();
        Currency currency = Currency.getbyid(cur);
        if (currency != null) {

            try {
                currency.delete();
				AuthAction.getCurrentUser(req).addActivity(ActivityAction.DELETED_CURRENCY, 1L,
						new String[] {
								currency.getCode(),
								currency.getName()
						});
                return response(req, true, NAME, "Currency was deleted successfully", result, "noerr");
            } catch (Exception e) {
                e.printStackTrace();
                return response(req, false, NAME, "Failed to delete Currency", result, "UNKNOWN");
            }
        } else
            return response(req, false, NAME, "Can't find Currency!", result, "UNKNOWN");
    }

    /**
     * Runs a manual cleanup and returns counts for each step. Query parameters default to days=5,
     * max=10000 and includedCompleted=false. With no parameters, for example, up to 10000 runs
     * older than 5 days in the states failed, new, aborted or ready are removed.
     */
    @Authentication(perms = ACLSubject.SYSTEM_MOD, response = JSON)
    public Result cleanup(Http.Request req) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();

        int daysOld = RequestHelper.hasParam(req, "days") ? RequestHelper.getParamInteger(req, "days") : 5;
        boolean includedCompleted = RequestHelper.hasParam(req, "includedCompleted")
                && RequestHelper.getParamBoolean(req, "includedCompleted");
        int max = RequestHelper.hasParam(req, "max") ? RequestHelper.getParamInteger(req, "max") : 10000;
        int runsDeleted = 0;
        // A mutable ArrayList is needed because List.of is immutable, so adding "completed" to it
        // directly would throw UnsupportedOperationException.
        List<String> statuses = new ArrayList<>(List.of("failed", "new", "aborted", "ready"));
        if (includedCompleted) statuses.add("completed");
        // The same daysOld and max limits are passed to the run query here and to the file query
        // below, so each step has its own separate cap.
        List<ReportRun> oldRuns = ReportRun.getOldRuns(daysOld, statuses, max);
        if (!oldRuns.isEmpty()) {
            log.info("Found " + oldRuns.size() + " ReportRun's for cleaning ...");
            for (ReportRun run : oldRuns) {
                // Each run has its own try block, so one failure is logged and the loop goes on.
                // runsDeleted counts only successes: if 10 runs are found and 2 fail, runs_deleted
                // is 8 while the log still says 10.
                try {
                    log.info("Cleaning Run #" + run.getRunid());
                    run.deleteRun();
                    runsDeleted++;
                } catch (Exception e) {
                    log.error("Failed deleting Run #" + run.getRunid() + ", Error: " + e.getMessage());
                }
            }
            log.info("Finished cleaning " + oldRuns.size() + " ReportRun's.");
        } else
            log.info("No ReportRun's found for cleaning.");

        List<StoredFile> files = StoredFile.getOldDeletedFiles(daysOld, max);
        if (!files.isEmpty()) {
            log.info("Found " + files.size() + " File's for cleaning ...");
            // purgeFile is not wrapped in try here, so an exception leaves this loop and the
            // handler.
            for (StoredFile file : files) {
                file.purgeFile();
            }
            log.info("Finished cleaning " + files.size() + " File's.");
        } else
            log.info("No files found for cleaning that were marked deleted.");

        log.info("Checking for unused files ...");
        // The returned count is reported under the key "unsed_files_deleted", spelled as it
        // stands, which clients read as is.
        int unsedFilesDeleted = StoredFileChecker.removeUnusedFiles();

        // files_deleted is the size of the fetched list, not a count of purges confirmed one by
        // one.
        result.put("files_deleted", files.size());
        result.put("runs_deleted", runsDeleted);
        result.put("unsed_files_deleted", unsedFilesDeleted);

        // The two static CleanUpJob helpers run last, and each returns its own count for the
        // payload.
        final int totalDeleted = CleanUpJob.cleanUpOrphanFiles();
        result.put("files_orphan_deleted", totalDeleted);

        final int totalExecutionFolders = CleanUpJob.deleteOrphanExecutionFolders();
        result.put("execution_folders_deleted", totalExecutionFolders);

        return response(req, true, NAME, "cleanupOrphantFiles finished", result, "noerr");
    }

}
