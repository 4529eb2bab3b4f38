/*
 * Maps user profiles between three shapes: a network UserResponse becomes a domain UserProfile,
 * and a domain UserProfile becomes the presentation UserProfile of the same simple name, which is
 * why that class is written fully qualified. Going from network data to display takes
 * userResponseTransformer followed by one of the two presentation transformers.
 */
package com.taltaria.photoprinting.data.network.model.mapper;

import com.taltaria.photoprinting.data.local.enums.UserType;
import com.taltaria.photoprinting.data.network.model.response.UserResponse;
import com.taltaria.photoprinting.domain.model.UserProfile;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class UserMapper {
  public UserMapper() {}

  private SingleSource mapUserSingle(
      Single<UserProfile> upstream) {
    // Same per-profile mapping as mapUserList, applied to a Single, so one profile yields one
    // presentation profile.
    return upstream.map(this::toUserPresentation);
  }

  public SingleTransformer<UserProfile, com.taltaria.photoprinting.presentation.model.UserProfile>
      userSingleTransformer() {
    return this::mapUserSingle;
  }

  private ObservableSource mapUserList(
      Observable<UserProfile> upstream) {
    // Each emitted profile is mapped on its own with no list gathering, so the output count equals
    // the input count.
    return upstream.map(this::toUserPresentation);
  }

  public ObservableTransformer<UserProfile, com.taltaria.photoprinting.presentation.model.UserProfile>
      userListTransformer() {
    return this::mapUserList;
  }

  /**
   * The city and consent flags are copied here too. toUserEntity never sets them, so a profile
   * built from a response leaves them at their defaults.
   */
  private com.taltaria.photoprinting.presentation.model.UserProfile toUserPresentation(UserProfile entity) {
    com.taltaria.photoprinting.presentation.model.UserProfile presentation = new com.taltaria.photoprinting.presentation.model.UserProfile();
    presentation.setName(entity.getName());
    presentation.setPhone(entity.getPhone());
    presentation.setStreet(entity.getStreet());
    presentation.setCity(entity.getCity());
    presentation.setMarketingConsent(entity.getMarketingConsent());
    presentation.setSubscribed(entity.getSubscribed());
    presentation.setUserType(entity.getUserType());
    // The domain surname is stored as the presentation lastName.
    presentation.setLastName(entity.getSurname());
    presentation.setEmail(entity.getEmail());
    return presentation;
  }

  private static ObservableSource mapUserResponses(
      Observable<UserResponse> upstream) {
    // getData unwraps the response to the nested UserResponse whose fields are copied; if it
    // returns null, map emits a NullPointerException error instead of a profile.
    return upstream
        .map(UserResponse::getData)
        .map(UserMapper::toUserEntity);
  }

  public ObservableTransformer<UserResponse, UserProfile>
  userResponseTransformer() {
    return UserMapper::mapUserResponses;
  }

  /**
   * Only the phone, name, surname and email are copied. The user type is always set to REGULAR,
   * whatever the response contains.
   */
  private static UserProfile toUserEntity(UserResponse response) {
    UserProfile entity = new UserProfile();
    entity.setPhone(response.getPhone());
    entity.setName(response.getName());
    entity.setSurname(response.getSurname());
    entity.setEmail(response.getEmail());
    entity.setUserType(UserType.REGULAR);
    return entity;
  }
}
