/*
 * Starts, guards and saves sessions of the B2Design wizard for a report. createWizardRun checks
 * license flags in system properties and that a Courier New font exists, then builds a WizardInput
 * in one of two ways: from a copy of a stored design's B2W object, or fresh from the report. It
 * refuses to start when a lock shows the design or report is already open. It fills the input from
 * the report, an optional run, a ReportDefault and the user's settings, records a new lock and
 * writes the wizard link into the caller's JSON node. The static helpers store session ids and
 * save a design by calling createCopyTo from a wizard B2W object onto the design's own B2W object.
 */
package com.draradex.noms.app.helpers;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.TextHelper;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.wizard.helpers.WizardLocking;
import com.draradex.wizard.models.configuration.ReportLayout;

import java.util.List;

import models.Background;
import models.Logo;
import models.data.NOMSFont;
import models.data.PaperType;
import models.reports.Report;
import models.reports.configs.ReportDefault;
import models.reports.configs.formats.BTransformExcel;
import models.reports.configs.formats.BTransformPDF;
import models.reports.configs.items.Design;
import models.reports.run.ReportRun;
import models.system.SettingProperty;
import models.system.StoredFile;
import models.users.User;
import models.wizard.WizardB2W;
import models.wizard.WizardInput;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WizardHelpers {

  private static final Logger log =
          LoggerFactory.getLogger(WizardHelpers.class);

  /**
   * The license and font checks run before any lookup, lock or input is created, so a refused
   * request leaves nothing behind. Example: format "pdf" with design id 0 gives type "designer"
   * and link "/b2design?inputid=<input id>&type=designer".
   */
  public ObjectNode createWizardRun(
          User user, ObjectNode result, @NotNull Report reportObj,
          ReportRun run, ReportDefault loadedDefault,
          long designid, @NotNull String format, String lang,
          boolean wizDevice) throws Exception {

    long startTime = TextHelper.startTime();

    StoredFile txtFile = reportObj.getRepfile();
    StoredFile bpfFile = reportObj.getRepBPFfile();
    
    // Boolean.parseBoolean treats a missing property as false, so an unset flag blocks its format.
    // For pdf, an expiry flag of "true" blocks even when the add-on flag is set. Formats other
    // than excel, pdf and xml pass all four checks.
    if (format.equals("excel") && !Boolean.parseBoolean(System.getProperty("addon_b2CustomXL"))) {
      throw new Exception("You don't have a license to use the B2Design for Excel!");
    }
    if (format.equals("pdf") && !Boolean.parseBoolean(System.getProperty("addon_b2Diz"))) {
      throw new Exception("You don't have a license to use the B2Designer for PDF!");
    }
    if (format.equals("pdf") && Boolean.parseBoolean(System.getProperty("b2DizIsExpired"))) {
      throw new Exception("PDF Designer license has expired!");
    }
    if (format.equals("xml") && !Boolean.parseBoolean(System.getProperty("addon_XMLDesigner"))) {
      throw new Exception("You don't have a license to use the B2Designer for XML!");
    }

    NOMSFont courrFont = NOMSFont.getCourierNew();
    if( courrFont == null)
      throw new Exception("No courier New font installed in the system!");
    
    // When a run is given, its TXT and BPF files replace the report's files.
    if (run != null) {
      txtFile = run.getRepTXTfile();
      bpfFile = run.getRepBPFfile();
    }

    WizardInput inputObj;
    WizardB2W wizB2WObj;
    String message;

    log.debug("createWizardRun Started designid: " + designid + " ...");

    if (designid > 0) {
      log.debug("Opening the designid: " + designid + " ...");
      // Create a copy from the design
      wizB2WObj = getB2WCopyFromDesign(designid, reportObj, format, lang);
      if (wizB2WObj == null) {
        throw new Exception("Failed to create a copy from designid: " + designid + ", B2Design configuration object!");
      }

      // The lock is checked on every B2W object that references the design. The message names the
      // other user only when the lock belongs to someone else and that user still exists.
      WizardLocking locked = null;
      for (WizardB2W designB2W : WizardB2W.getDesignReference(Design.getbyid(designid))) {
        locked = WizardLocking.is_opened(designB2W.getId());
        if (locked != null) {
          break;
        }
      }
      if (locked != null) {
        message = "B2Design already opened from another tab or browser!";
        if (locked.getUserid() != user.getId()) {
          User anotherUser = User.getuserbyid(locked.getUserid());
          if (anotherUser != null) {
            message = "B2Design for this design with id: " + wizB2WObj.getId()
                    + " already opened by user: " + anotherUser.getUsername();
          }
        }
        throw new Exception(message);
      }

      inputObj = WizardInput.createInputB2W(
              reportObj, txtFile, bpfFile, format, wizB2WObj);

      inputObj.logger().debug("Added b2w id: " + wizB2WObj.getId()
              + ", With format: " + format + ", Lang: " + lang);
    } else {

      // With Multiple_Custom off, one session per report is allowed, checked by report id. With it
      // on, no lock is checked on this path.
      boolean multicustom = SettingProperty.getSettingsBoolean("Multiple_Custom");

      if (!multicustom) {
        WizardLocking locked = WizardLocking.reportlocked(reportObj.getReportid());
        if (locked != null) {
          message = "B2Design already opened from another tab or browser on the report '"
                  + reportObj.getReport() + "'!";
          if (locked.getUserid() != user.getId()) {
            User anotherUser = User.getuserbyid(locked.getUserid());
            if (anotherUser != null) {
              message = "B2Design for report '" + reportObj.getReport()
                      + "' already opened by user: "
                      + anotherUser.getDisplayName();
            }
          }

          throw new Exception(message);
        }

      }

      inputObj = WizardInput.createInput(
              reportObj, txtFile, bpfFile, format);
    }

    // Page length and encoding come from the report first and are then overwritten by the run's
    // values when a run exists. The language is always taken from lang.
    inputObj.setPageLength(reportObj.getPageLength());
    inputObj.setEncoding(reportObj.getEncoding().getCode());
    inputObj.setLangId(lang);
    if (run != null) {
      inputObj.setPageLength(run.getPageLength());
      inputObj.setEncoding(run.getEncoding());
    }

    if (loadedDefault != null) {
      inputObj.getData().setDefaultId(loadedDefault.getId());
    }
    
    // The B2W object is read only after initFill, because initFill calls initB2w for the format.
    inputObj = initFill(user, inputObj, reportObj, loadedDefault, format, wizDevice);

    wizB2WObj = inputObj.getWizB2W();
    // The lock is recorded only after every check and fill step has passed, with the same B2W id
    // and report id the checks above look up by.
    WizardLocking.createLocking(wizB2WObj.getId(), inputObj.getId(), reportObj.getReportid(), user);
    // "tabular" stays the type for excel and for any format other than pdf and xml.
    String currentType = "tabular";

    if (format.equals("pdf")) {
      currentType = "designer";
    } else if (format.equals("xml")) {
      currentType = "xml";
    }

    String link = "/b2design?inputid=" + inputObj.getId()
            + "&type=" + currentType;

    result.put("type", currentType);
    result.put("inputid", inputObj.getId());
    result.put("b2wid", wizB2WObj.getId());
    result.put("link", link);
    result.put("ie", false);

    inputObj.logger().debug("Link generated: " + link + " (Took: " + TextHelper.endTime(startTime) + ")");

    return result;
  }

  /**
   * Runs fillInput, then initB2w, then format-specific layout work, and last saves the device
   * flag. For pdf and excel, loadedDefault must be non-null, because fillInput reads its
   * BTransform. For pdf without a default, the layout block is skipped.
   */
  private WizardInput initFill(User user, WizardInput inputObj, Report reportObj,
          ReportDefault loadedDefault, String format, boolean wizDevice) throws Exception {
    WizardB2W wizB2WObj;
    inputObj = fillInput(user, inputObj, reportObj,
            format, loadedDefault);
    inputObj.initB2w(format);

    if (loadedDefault != null && format.equals("pdf")) {
      inputObj.logger().debug("-- # Setting wizardb2w object.");

      wizB2WObj = inputObj.getWizB2W();
      if (wizB2WObj == null) {
        throw new Exception("Failed to find wizardB2W object!");
      }

      ReportLayout repLayout = wizB2WObj.getRepLayout();
      BTransformPDF pdfObject = loadedDefault.getBTransform().getPdf();
      // A null or empty logo name and a name with no matching Logo both end in removeLogo, so the
      // layout never keeps a logo the default does not name.
      if (!(pdfObject.getLogoName() == null || pdfObject.getLogoName().isEmpty())) {
        Logo logoObj = Logo.findByName(pdfObject.getLogoName());
        if (logoObj != null) {
          repLayout.setLogo(logoObj);
        } else {
          repLayout.removeLogo();
        }
      } else {
        repLayout.removeLogo();
      }

      // A layout without a paper type falls back to the paper type named "A4".
      if (repLayout.getPaperType() == null) {
        repLayout.setPaperType(PaperType.getbyname("A4"));
      }

      wizB2WObj.setRepLayout(repLayout);
      wizB2WObj.save();
      inputObj.setWizB2W(wizB2WObj);
    } else if (format.equals("xml")) {
      inputObj.logger().debug("-- # Setting wizardb2w object for XML Settings.");
      wizB2WObj = inputObj.getWizB2W();
      // For xml, the schema is updated and saved only when both the B2W object and its XML
      // settings exist. Otherwise the step is silently skipped.
      if (wizB2WObj != null) {
        if (wizB2WObj.getXmlSettings() != null) {
          wizB2WObj.getXmlSettings().updateSchema();
          wizB2WObj.save();
        }
      }
    }
    
    inputObj.setWizDevice(wizDevice);
    inputObj.save();
    return inputObj;
  }

  /**
   * Copies format defaults and user and global settings onto the input and saves it. pdf always
   * uses font size 9. excel takes the default's font size cast to int. xml sets nothing. Any other
   * format only logs a warning.
   */
  private WizardInput fillInput(User currentUser, WizardInput newInput,
          Report reportObj, String format, ReportDefault userDefault) throws Exception {

    switch (format) {
      case "pdf":
        BTransformPDF pdfObject = userDefault.getBTransform().getPdf();
        newInput.setOrientation(pdfObject.getOrientation());
        newInput.setFontSize(9);

        if (!(pdfObject.getLogoName() == null || pdfObject.getLogoName().isEmpty())) {
          // The result of findByName is stored even when no logo has that name, and the same holds
          // for the background below.
          newInput.setLogo(Logo.findByName(pdfObject.getLogoName()));
        }
        if (!(pdfObject.getBgName() == null || pdfObject.getBgName().isEmpty())) {
          newInput.setBackground(Background.findByName(pdfObject.getBgName()));
        }
        break;
      case "excel":
        BTransformExcel excelObject = userDefault.getBTransform().getExcel();
        newInput.setFontSize((int) excelObject.getFontSize());
        newInput.setOrientation(excelObject.getOrientation());
        break;
      case "xml":
        break;
      default:
        newInput.logger().warn("Wizard - won't have full parameters passing on for this format: " + format);
        break;
    }

    // Missing user settings throw after the format values are set but before the input is saved.
    if (currentUser.getSettings() == null) {
      throw new Exception("User " + currentUser.getDisplayName() + " settings doesn't exists!");
    } else {
      // Arabic, bidi and font path values come from global settings. Date order and the decimal
      // and thousands separators come from the user.
      newInput.setAllowArabic(SettingProperty.getSettingsBoolean("Allow_Arabic"));
      newInput.setAllowBidi(SettingProperty.getSettingsBoolean("Allow_Bidi"));
      newInput.setDateOrder(currentUser.getSettings().getCurrentDateOrder());
      newInput.getData().setDecimalSepInput(currentUser.getSettings().getCurrentDecimalSepInput());
      newInput.getData().setThouSepInput(currentUser.getSettings().getCurrentThouSepInput());
      newInput.setUnixFonts(SettingProperty.getSettingsString("FontPath"));
      newInput.setAdditionalFonts(SettingProperty.getSettingsString("AdditionalFonts"));
    }
    newInput.save();

    return newInput;
  }

  /**
   * Each failure has its own exception: design not found, design without a B2W id, or B2W id not
   * found. On success it returns createCopyTo(null, design).
   */
  private WizardB2W getB2WCopyFromDesign(long designid, Report reportObj,
          String format, String lang) throws Exception {
    WizardB2W origB2WObject;
    Design designObject = getDesign(designid, reportObj, format, lang);

    if (designObject != null) {
      log.info("- ##### Loading design object id: " + designObject.getId() + ", Name: " + designObject.getName());
      if (designObject.getB2wid() > 0) {
        origB2WObject = WizardB2W.getbyid(designObject.getB2wid());
        if (origB2WObject != null) {
          return origB2WObject.createCopyTo(null, designObject);
        } else {
          throw new Exception("Failed to find WizardB2W id: " + designObject.getB2wid());
        }
      } else {
        throw new Exception("Design doesn't have b2w id.");
      }
    } else {
      throw new Exception("Design id: " + designid + ", does not found!");
    }
  }

  /**
   * Only getB2WCopyFromDesign calls this, and only when designid is above 0, so the designid == 0
   * branch is not reached from this class. A negative id goes to getbyid.
   */
  private Design getDesign(long designid, Report reportObj,
          String format, String lang) {

    Design reportDesign;

    if (designid == 0) {
      boolean multicustom = SettingProperty.getSettingsBoolean("Multiple_Custom");

      if (!multicustom) {
        reportDesign = Design.getReportDefaultDesign(reportObj, format, lang);
      } else {
        reportDesign = null;
      }
    } else {
      reportDesign = Design.getbyid(designid);
    }

    return reportDesign;

  }

  /**
   * Each B2W object that references the design is deleted before the design itself. The return
   * value is DeleteDesign's result.
   */
  public boolean deleteDesignDB(Design designObject) {
    List<WizardB2W> connected = WizardB2W.getDesignReference(designObject);
    for (WizardB2W wizB2W : connected) {
      log.info("- Deleting wizard B2W object: " + wizB2W.getId());
      wizB2W.deleteB2W();
    }
    
    return designObject.DeleteDesign();
  }
  
  /**
   * The design id is stored only when a design is given. bgid is always written, and it is 0 when
   * there is no input or no background. Any exception is logged and rethrown.
   */
  public static void saveDataForSession(int userid, Design designDB,
          WizardInput inputObj) {
    try {
      if(designDB != null){
        UserSession.setData(userid, "designid", String.valueOf(designDB.getId()));
        if( inputObj != null ) inputObj.logger().info("- Session Design ID: " + designDB.getId());
      }

      if (inputObj != null && inputObj.getBackground() != null) {
        int bgid = inputObj.getBackground().getId();
        UserSession.setData(userid, "bgid", String.valueOf(bgid));
        inputObj.logger().info("- Session Background ID: " + bgid);
      } else
      {
        UserSession.setData(userid, "bgid", String.valueOf(0));
      }
    } catch (Exception e) {
      log.error("Failed while adding data to session: " + e.getMessage(), e);
      throw e;
    }
  }
  
  /**
   * The wizard's B2W object is copied onto the design's existing B2W object, or onto null when the
   * design has none. The returned object's id is stored on the design. Example: a design with B2W
   * id 0 passes null and then holds the new copy's id.
   */
  public static void SaveDesign(Design designDB, User currentUser, String saveMode, long inputb2wid) throws Exception{
   
    log.info("Wizard saving #" + designDB.getId()
            + " - Mode: " + saveMode
            + " reportid #" + designDB.getReport().getReportid()
            + ", InputB2W: " + inputb2wid 
            + ", Langid: "+ designDB.getLangId());
    
    // inputb2wid must name an existing B2W object, because the result is used without a null check
    // two lines below.
    WizardB2W inputB2WObject = WizardB2W.getbyid(inputb2wid);
    
    WizardB2W b2wObject = null;
    if(designDB.getB2wid() > 0) b2wObject = WizardB2W.getbyid(designDB.getB2wid());
    b2wObject = inputB2WObject.createCopyTo(b2wObject, designDB);

    designDB.setB2wid(b2wObject.getId());
    designDB.setUpdatedby(currentUser);
    designDB.save();
    
    log.info("Updating the wizard id: " + b2wObject.getId() + ", with the design object id: " + designDB.getId());

  }
}
