/*
 * Carries the state of one scan in forty fields, each read and written only through its own final
 * getter and setter. Setters store the argument as given, with no checks. Getters return the
 * stored reference, so a value set by one caller is exactly what every other caller reads next.
 * Apart from position, which starts at 0, every field starts null until its setter runs. The class
 * is abstract, so concrete records come from subclasses, and those subclasses cannot override any
 * accessor because all of them are final.
 */
package fitness.scan;

import java.util.Map;

import jj.n_2;

public abstract class ScanRecord {

    /**
     * Null in any of these strings means either the setter has not run or it was given null;
     * nothing here substitutes a default.
     */
    private String deviceId;
    private String sessionKey;
    private String uploadUrl;
    /**
     * Both setters accept null, so code reading the status or the type must handle a missing
     * value.
     */
    private ScanStatus scanStatus;
    private ScanType scanType;
    /**
     * These are boxed Doubles rather than doubles, so null can mark an absent value. Unboxing a
     * null result from getStartValue or getEndValue throws NullPointerException.
     */
    private Double startValue;
    private Double endValue;
    /**
     * An Integer, not an int: getRetryCount returns null until the count is set, and arithmetic on
     * it without a null check throws.
     */
    private Integer retryCount;
    private String reportUrl;
    private String label;
    /**
     * A raw Map with no key or value types. setExtras keeps the caller's map object itself, so
     * later changes to that map show through getExtras.
     */
    private Map extras;
    /**
     * Stored and returned exactly as given by setResult and getResult; nothing in this class reads
     * its contents.
     */
    private n_2 result;
    private String title;
    /**
     * The only primitive field, so it reads 0 rather than null before setPosition is called.
     */
    private int position;
    private String name;
    private String email;
    /**
     * Three Long values with no unit conversion in this class; each getter returns exactly the
     * boxed value last set, or null.
     */
    private Long createdAt;
    private Long updatedAt;
    private Long deletedAt;
    private String fileName;
    /**
     * bodyFatPercent and bmi are stored as given with no range checks, so negative or NaN values
     * pass through unchanged.
     */
    private Double bodyFatPercent;
    private Double bmi;
    private String photoPath;
    private String sideUrl;
    private String frontUrl;
    private String notes;
    private String gender;
    private String thumbnail;
    private String description;
    private String subtitle;
    private String imagePath;
    private String sourceUrl;
    private String rawScore;
    private String pdfUrl;
    private String sampleUrl;
    private String statusText;
    private String errorMessage;
    private String shortText;
    private String longText;
    private String hintText;

    public final String getGender() {
        return this.gender;
    }

    /**
     * Accepts null and overwrites any previous name without comparing it.
     */
    public final void setName(String str) {
        this.name = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setSideUrl(String str) {
        this.sideUrl = str;
    }

    public final ScanStatus getScanStatus() {
        return this.scanStatus;
    }

    public final String getFrontUrl() {
        return this.frontUrl;
    }

    public final Double getEndValue() {
        return this.endValue;
    }

    public final String getReportUrl() {
        return this.reportUrl;
    }

    /**
     * Returns the boxed count as stored. It may be null, so compare it with null before unboxing.
     */
    public final Integer getRetryCount() {
        return this.retryCount;
    }

    public final String getRawScore() {
        return this.rawScore;
    }

    public final Double getStartValue() {
        return this.startValue;
    }

    public final String getLabel() {
        return this.label;
    }

    public final Long getDeletedAt() {
        return this.deletedAt;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final String getName() {
        return this.name;
    }

    public final String getSideUrl() {
        return this.sideUrl;
    }

    public final void setShortText(String str) {
        this.shortText = str;
    }

    public final void setHintText(String str) {
        this.hintText = str;
    }

    public final void setLongText(String str) {
        this.longText = str;
    }

    public final void setPhotoPath(String str) {
        this.photoPath = str;
    }

    /**
     * Any int is accepted, including negative values; no bounds are enforced here.
     */
    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setResult(n_2 result) {
        this.result = result;
    }

    public final void setImagePath(String str) {
        this.imagePath = str;
    }

    public final void setPdfUrl(String str) {
        this.pdfUrl = str;
    }

    public final void setSourceUrl(String str) {
        this.sourceUrl = str;
    }

    public final void setThumbnail(String str) {
        this.thumbnail = str;
    }

    public final void setEmail(String str) {
        this.email = str;
    }

    public final void setDescription(String str) {
        this.description = str;
    }

    public final String getShortText() {
        return this.shortText;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    public final String getHintText() {
        return this.hintText;
    }

    public final void setSampleUrl(String str) {
        this.sampleUrl = str;
    }

    public final String getLongText() {
        return this.longText;
    }

    public final void setUpdatedAt(Long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final String getPhotoPath() {
        return this.photoPath;
    }

    /**
     * Replaces the reference only; the entries of a previously set map are neither merged nor
     * cleared.
     */
    public final void setExtras(Map map) {
        this.extras = map;
    }

    /**
     * Returns 0 for a record whose position was never set, which cannot be told apart from an
     * explicit 0.
     */
    public final int getPosition() {
        return this.position;
    }

    public final void setStatusText(String str) {
        this.statusText = str;
    }

    /**
     * Null until setResult is called.
     */
    public final n_2 getResult() {
        return this.result;
    }

    public final void setErrorMessage(String str) {
        this.errorMessage = str;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final void setScanType(ScanType scanType) {
        this.scanType = scanType;
    }

    public final String getPdfUrl() {
        return this.pdfUrl;
    }

    public final void setFileName(String str) {
        this.fileName = str;
    }

    public final String getSourceUrl() {
        return this.sourceUrl;
    }

    public final void setUploadUrl(String str) {
        this.uploadUrl = str;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final void setDeviceId(String str) {
        this.deviceId = str;
    }

    public final String getEmail() {
        return this.email;
    }

    public final void setSessionKey(String str) {
        this.sessionKey = str;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setBodyFatPercent(Double bodyFatPercent) {
        this.bodyFatPercent = bodyFatPercent;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setBmi(Double bmi) {
        this.bmi = bmi;
    }

    public final String getSampleUrl() {
        return this.sampleUrl;
    }

    public final void setNotes(String str) {
        this.notes = str;
    }

    public final Long getUpdatedAt() {
        return this.updatedAt;
    }

    public final void setGender(String str) {
        this.gender = str;
    }

    public final Map getExtras() {
        return this.extras;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final String getStatusText() {
        return this.statusText;
    }

    public final void setScanStatus(ScanStatus scanStatus) {
        this.scanStatus = scanStatus;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }

    public final void setFrontUrl(String str) {
        this.frontUrl = str;
    }

    public final ScanType getScanType() {
        return this.scanType;
    }

    public final void setEndValue(Double endValue) {
        this.endValue = endValue;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final void setReportUrl(String str) {
        this.reportUrl = str;
    }

    public final String getUploadUrl() {
        return this.uploadUrl;
    }

    /**
     * Takes a boxed Integer, so passing null returns the count to its unset state.
     */
    public final void setRetryCount(Integer num) {
        this.retryCount = num;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final void setRawScore(String str) {
        this.rawScore = str;
    }

    public final String getSessionKey() {
        return this.sessionKey;
    }

    public final void setStartValue(Double startValue) {
        this.startValue = startValue;
    }

    public final Double getBodyFatPercent() {
        return this.bodyFatPercent;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final Double getBmi() {
        return this.bmi;
    }

    /**
     * Takes a boxed Long, so passing null returns getDeletedAt to its unset state.
     */
    public final void setDeletedAt(Long deletedAt) {
        this.deletedAt = deletedAt;
    }

    public final String getNotes() {
        return this.notes;
    }

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }
}
