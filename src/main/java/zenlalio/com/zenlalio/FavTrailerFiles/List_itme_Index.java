/*
 * Plain value object for one favourites row: the constructor sets every field once and the class
 * only exposes getters, so a row read from the table cannot change afterwards.
 */
package zenlalio.com.zenlalio.FavTrailerFiles;

/**
 * One saved favourite trailer: its table id, title, trailer code and picture.
 */
public class List_itme_Index {
    /**
     * Row id in the favourites table; tests turn it into a string to pass to Delete.
     */
    private int id;
    private String Main_Title;
    private String Code;
    private String Pic;

    public List_itme_Index(int id, String Main_Title, String Code, String Pic) {
        this.id = id;
        this.Main_Title = Main_Title;
        this.Code = Code;
        this.Pic = Pic;
    }

    public int getId() {
        return id;
    }

    public String getMain_Title() {
        return Main_Title;
    }

    public String getCode() {
        return Code;
    }

    public String getPic() {
        return Pic;
    }
}
