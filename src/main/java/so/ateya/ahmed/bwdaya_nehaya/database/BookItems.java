package so.ateya.ahmed.bwdaya_nehaya.database;

/**
 * One chapter of the book: its id, title, the name of the book (cate) it belongs to, its text,
 * the reader's note and the favourite mark. The last page read comes back as a BookItems whose
 * page title holds that chapter's id.
 */
public class BookItems {
    private int id;
    private String title;
    private String cate;
    private String text;
    private String note;
    private int fav;
    private String pagetitle;

    public BookItems(int id, String title, String cate, String text, String note, int fav) {
        this.id = id;
        this.title = title;
        this.cate = cate;
        this.text = text;
        this.note = note;
        this.fav = fav;
    }

    public BookItems(String pagetitle) {
        this.pagetitle = pagetitle;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCate() {
        return cate;
    }

    public String getText() {
        return text;
    }

    public String getNote() {
        return note;
    }

    public int getFav() {
        return fav;
    }

    public String getPagetitle() {
        return pagetitle;
    }
}
