// Stands in for the image loader's image.
package image;

public interface Image {
}
