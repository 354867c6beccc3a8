/*
 * Bundles two raw lists of images, one to delete and one to add, fixed by the constructor. There
 * are no setters, and the getters return the same list objects that were passed in.
 */
package unnamed;

import java.util.List;

/**
 * 需要删除和需要新增的图片
 */
public class ImageToUpdate {
	
	private List imageToDelete = null;
	private List imageToAdd = null;
	
	public ImageToUpdate(List imageToDelete, List imageToAdd){
		this.imageToDelete = imageToDelete;
		this.imageToAdd = imageToAdd;
	}
	
	public List getImageToDelete(){
		return imageToDelete;
	}
	
	public List getImageToAdd(){
		return imageToAdd;
	}
	@Override
	public String toString() {
		return "ImageToUpdate [imageToDelete=" + imageToDelete
				+ ", imageToAdd=" + imageToAdd + "]";
	}
	 
	
}
